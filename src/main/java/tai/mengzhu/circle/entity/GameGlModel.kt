/*
 * LitePal-persisted game entry whose empty-string defaults give it a no-argument constructor.
 */
package tai.mengzhu.circle.entity

import org.litepal.crud.LitePalSupport

class GameGlModel(
    var title: String = "",
    var image: String = "",
    var content: String = "",
    var game: String = ""//游戏名字
) : LitePalSupport()
