/*
 * Empty JuqingModel subclass; every field and default comes from the parent.
 */
package tai.mengzhu.circle.entity

class Meiju : JuqingModel() {
}
