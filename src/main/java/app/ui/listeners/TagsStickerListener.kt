package app.ui.listeners

import com.talsanix.fhfusheng.home.TagsActivity
import com.talsanix.fhfusheng.view.sticker.StickerView
import sticker.Sticker

/** Keeps the tags screen's current sticker in step with the sticker view. */
class TagsStickerListener(private val activity: TagsActivity) : StickerView.StickerListener {

    override fun onStickerAdded(sticker: Sticker) {
        activity.currentSticker = sticker
    }

    override fun onStickerClicked(sticker: Sticker) {
        activity.currentSticker = sticker
    }

    override fun onStickerDeleted(sticker: Sticker) {
        // Clears the current sticker only when the deleted one is that same instance; deleting
        // another sticker keeps the selection.
        if (activity.currentSticker === sticker) activity.currentSticker = null
    }
}
