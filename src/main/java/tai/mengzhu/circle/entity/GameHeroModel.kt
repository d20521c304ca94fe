/*
 * Mirrors GameGlModel field for field but persists as its own LitePal class.
 */
package tai.mengzhu.circle.entity

import org.litepal.crud.LitePalSupport

class GameHeroModel(
    var title: String = "",
    var image: String = "",
    var content: String = "",
    var game: String = ""//游戏名字
) : LitePalSupport()
