// Stand-in for LitePal's org.litepal.crud.LitePalSupport (not served): the models' base class;
// no job stores a model, so it has no members.
package org.litepal.crud;

public class LitePalSupport {
}
