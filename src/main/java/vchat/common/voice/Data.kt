/*
 * Holds a no-op reportDuration, a global nullable category selection, and a lazy
 * category-id-to-label map.
 */
package vchat.common.voice

import vchat.common.R

fun reportDuration(duration: Long) {


}

var selectedCategory: Int? = null

/**
 * Created on first access; ids 1 to 5 map to string resources, others look up null.
 */
val CATEGORY_MAP: HashMap<Int, Int> by lazy {
    hashMapOf(
            1 to R.string.voice_create_room_dialog_live_streams,
            2 to R.string.voice_create_room_dialog_make_friends,
            3 to R.string.voice_create_room_dialog_chatting,
            4 to R.string.voice_create_room_dialog_story_shows,
            5 to R.string.voice_create_room_dialog_blind_date
    )
}
