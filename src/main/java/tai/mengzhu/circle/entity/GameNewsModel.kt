/*
 * LitePal-persisted game entry shaped like GameGlModel plus a miaoshu string, all defaulting
 * empty.
 */
package tai.mengzhu.circle.entity

import org.litepal.crud.LitePalSupport

class GameNewsModel(
    var title: String = "",
    var image: String = "",
    var miaoshu: String = "",
    var content: String = "",
    var game: String = ""//游戏名字
) : LitePalSupport()
