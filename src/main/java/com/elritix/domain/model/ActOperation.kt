package com.elritix.domain.model

/**
 * An operation (popup or splash activity) that the server schedules for a position of the app,
 * with the rectangles of its cancel and confirm areas on the image.
 */
data class ActOperation(
    val id: Int,
    val title: String,
    val desc: String,
    val url: String,
    val groupId: Int,
    val startTime: Long,
    val endTime: Long,
    val updateTime: Float,
    val popPosition: Int,
    val popType: Int,
    val popRelationId: Int,
    val image: String,
    val cancelRect: List<Float>,
    val confirmRect: List<Float>,
    val type: Int,
    /** The event that the operation belongs to, for tracking. */
    val eventId: String = ""
)
