/*
 * Reuses JuqingModel's nine fields unchanged under its own class name.
 */
package tai.mengzhu.circle.entity

class Guochan : JuqingModel() {
}
