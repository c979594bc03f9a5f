package waitdialog

/** The tip kinds of a wait dialog: NONE, SUCCESS, WARNING, ERROR. */
typealias TipType = com.kongzue.dialogx.dialogs.WaitDialog.TYPE
