package app.androidx

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row of table "template_frame": a canvas size offered by the resize picker.
 * [sizeAspectRatio] reads "W*H".
 */
@Entity(tableName = "template_frame")
data class FrameEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    @ColumnInfo(name = "frame_name")
    val frameName: String,
    @ColumnInfo(name = "size_aspect_ratio")
    val sizeAspectRatio: String,
    @ColumnInfo(name = "size_preview")
    val sizePreview: String,
    @ColumnInfo(name = "sort")
    val sort: String?
)
