package app.androidx

import kotlin.random.Random

/** Picks request codes for ActivityResultHelper: random, in the 16 bits a fragment's request code may use, and not pending. */
object UniqueKeyPicker {

    fun randomUnusedKey(used: Map<Int, *>): Int {
        var key: Int
        do {
            key = Random.nextInt(0, 0x10000)
        } while (used.containsKey(key))
        return key
    }
}
