/*
 * Open LitePal-persisted base for Guochan, Hanju and Meiju; all nine string fields default to
 * empty, so those subclasses can call the no-argument constructor.
 */
package tai.mengzhu.circle.entity

import org.litepal.crud.LitePalSupport

open class JuqingModel(
    var title: String = "",
    var image: String = "",
    var miaoshu: String = "",
    var content: String = "",
    var score: String = "",
    var type: String = "",//剧情类型
    var zhuyan: String = "",//主演
    var daoyan: String = "",//导演
    var diqu: String = ""//地区
) : LitePalSupport()
