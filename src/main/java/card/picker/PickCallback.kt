package card.picker

import androidx.fragment.app.Fragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import listener.GalleryResultListener

/**
 * Gallery result of the Tuya page's picker (source 3): the same route as GalleryResultListener.
 */
class PickCallback(source: Int, fragment: Fragment) :
    OnResultCallbackListener<LocalMedia> by GalleryResultListener(source, fragment)
