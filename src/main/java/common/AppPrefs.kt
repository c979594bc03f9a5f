package common

/** The payload type of TaskRunner task 12 (no caller hands one in). */
object AppPrefs
