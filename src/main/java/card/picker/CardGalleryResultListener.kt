package card.picker

import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.talsanix.fhfusheng.activity.card.CardActivity

/**
 * The picture picked from the gallery becomes the card picture.
 */
class CardGalleryResultListener(private val kind: Int, private val activity: CardActivity) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null or empty result does nothing; only the first picked item is used.
        val media = result?.firstOrNull() ?: return
        Glide.with(activity).load(media.availablePath).into(activity.binding.cardImage)
    }

    /**
     * Cancelling keeps the current card picture.
     */
    override fun onCancel() {
    }
}
