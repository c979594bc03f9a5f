package card.picker

/** The photo screen's gallery result, under the name the storage-grant path uses. */
typealias PickerResultCallback = results.PickResultHandler
