/*
 * Wraps a list of TaijuModel in a mutable data property that has no default.
 */
package tai.mengzhu.circle.entity

import com.frank.ffmpeg.entity.TaijuModel

class TaijuRspModel(var data:List<TaijuModel>) {
}
