package card.picker

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.talsanix.fhfusheng.main.fragment.TuyaFragment
import listener.GalleryResultListener

/**
 * The doodle tab's gallery result: the same handling as GalleryResultListener of that source.
 */
class PickCallback(kind: Int, fragment: TuyaFragment) :
    OnResultCallbackListener<LocalMedia> by GalleryResultListener(kind, fragment)
