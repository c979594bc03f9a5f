package media

/** PictureSelector's media item. */
typealias LocalMedia = com.luck.picture.lib.entity.LocalMedia
