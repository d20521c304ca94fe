/*
 * Another empty JuqingModel subclass, told apart from Guochan and Meiju only by type.
 */
package tai.mengzhu.circle.entity

class Hanju:JuqingModel() {
}
