package domain

/** When the user-action dialog [id] was last shown, in seconds; 0 when it has not been. */
data class ShowTimeData(val id: Int, val time: Int)
