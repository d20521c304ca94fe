/*
 * Wraps one DataModel1 in data; lacking a default, it has no no-argument constructor.
 */
package tai.mengzhu.circle.entity

import com.frank.ffmpeg.entity.DataModel1

class TaijuDetailRspModel(var data: DataModel1) {
}
