/*
 * Groups a companion of static helpers with instance methods for several interfaces. Most of the
 * companion works on values held as nine 64-bit words combined with XOR. precompute turns one
 * operand into a 32-entry table, multiplyTable walks the other operand byte by byte against that
 * table into an 18-word buffer, and reduce folds that buffer back to nine words whose top word
 * keeps 59 bits. Other helpers move the androidx.work database files, append to a StringBuilder
 * and test for the main thread. Of the instance methods, trim shortens repeated stack-trace runs,
 * c wraps a binder, zza builds an executor, and the rest do nothing or return null.
 */
package app.misc

import android.content.Context
import android.os.Build
import android.os.IBinder
import android.os.Looper
import androidx.appcompat.widget.h_2
import androidx.work.impl.a0
import app.cache.FileCache
import app.callbacks.Callback
import app.crash.StackTraceTrimmer
import kotlin.jvm.functions.Function1
import app.keys.CacheKey
import com.airbnb.epoxy.s0_2
import com.google.android.play.core.assetpacks.e2_2
import com.google.android.play.core.internal.b0_2
import com.google.android.play.core.internal.f_2
import com.google.android.play.core.internal.r_2
import java.io.File
import java.util.concurrent.Executors
import kotlin.reflect.p_2
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.internal.t_2

class AppUtils() : s0_2, Callback, r_2, f_2, StackTraceTrimmer, FileCache {

    /**
     * The Int argument is ignored; construction delegates to the no-argument constructor.
     */
    constructor(i: Int) : this()

    companion object {

        @JvmField
        val instance = AppUtils()

        init {
            t_2("LOCK_FAIL")
        }

        @JvmField
        val unlockFail = t_2("UNLOCK_FAIL")

        @JvmField
        val locked = t_2("LOCKED")

        @JvmField
        val unlocked = t_2("UNLOCKED")

        @JvmField
        val lockedState = kotlinx.coroutines.sync.a_2(locked)

        @JvmField
        val unlockedState = kotlinx.coroutines.sync.a_2(unlocked)

        // Nine words, the same width as the operands of the XOR helpers below.
        @JvmField
        val constants = longArrayOf(3161836309350906777L,
                                    -7642453882179322845L,
                                    -3821226941089661423L,
                                    7312758566309945096L,
                                    -556661012383879292L,
                                    8945041530681231562L,
                                    -4750851271514160027L,
                                    6847946401097695794L,
                                    541669439031730457L)

        @JvmStatic
        fun xor(a: LongArray, b: LongArray, out: LongArray) {
            for (i in 0 until 9) {
                out[i] = a[i] xor b[i]
            }

        }

        @JvmStatic
        fun xorAccumulate(a: LongArray, b: LongArray, out: LongArray) {
            for (i in 0 until 9) {
                out[i] = out[i] xor (a[i] xor b[i])
            }

        }

        @JvmStatic
        fun appendElement(
            builder: StringBuilder,
            element: Any?,
            transform: Function1?
        ) {
            if (transform != null) {
                val text = transform.invoke(element) as CharSequence?
                (builder as Appendable).append(text)
            } else
                when (element) {
                    is CharSequence? ->
                        (builder as Appendable).append(element)
                    is Char ->
                        builder.append(element)
                    else ->
                        (builder as Appendable).append(java.lang.String.valueOf(element))
                }
        }

        @JvmStatic
        fun getWorkDatabasePath(context: Context): File {
            return context.getDatabasePath("androidx.work.workdb")
        }

        @JvmStatic
        fun multiplyTable(
            a: LongArray,
            table: LongArray,
            result: LongArray
        ) {
            for (byteShift in 56 downTo 0 step 8) {
                var i = 1
                while (i < 9) {
                    val byteValue = (a[i] ushr byteShift).toInt()
                    val lowTo = (byteValue and 0x0F) * 9
                    // Example: byte 0xA3 gives lowTo = 3 * 9 = 27 (entry 3) and highTo = (10 + 16)
                    // * 9 = 234 (entry 26).
                    val highTo = ((byteValue ushr 4 and 0x0F) + 16) * 9
                    // Starting one word low works because the eight one-byte shifts of this phase
                    // move these terms up a full word.
                    val base = i - 1
                    for (j in 0 until 9) {
                        result[base + j] = result[base + j] xor (table[lowTo + j] xor table[highTo + j])
                    }
                    i += 2
                }
                // shift the low 16 words left by one byte
                var carry = 0L
                // Sixteen words suffice here: odd-word terms are added no higher than word 14, and
                // the shifts carry them at most into word 15.
                for (w in 0 until 16) {
                    val word = result[w]
                    result[w] = (carry ushr 56) or (word shl 8)
                    carry = word
                }
            }

            // Even words start at their own index and get seven one-byte shifts, so the top byte
            // at shift 56 ends 56 bits up.
            for (byteShift in 56 downTo 0 step 8) {
                for (i in 0 until 9 step 2) {
                    val byteValue = (a[i] ushr byteShift).toInt()
                    val lowTo = (byteValue and 0x0F) * 9
                    val highTo = ((byteValue ushr 4 and 0x0F) + 16) * 9
                    for (j in 0 until 9) {
                        result[i + j] = result[i + j] xor (table[lowTo + j] xor table[highTo + j])
                    }
                }

                // No shift follows the lowest byte, so its terms stay at bit 0 of their word.
                if (byteShift > 0) {
                    // shift all 18 words left by one byte
                    var carry = 0L
                    for (w in 0 until 18) {
                        val word = result[w]
                        result[w] = (carry ushr 56) or (word shl 8)
                        carry = word
                    }
                }
            }

        }

        @JvmStatic
        fun scatter(a: LongArray, scratch: LongArray) {
            for (i in 0 until 9) {
                c0_2.r(i shl 1, a[i], scratch)
            }

        }

        @JvmStatic
        fun migrateDatabase(context: Context) {
            val file = getWorkDatabasePath(context)
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 23 && file.exists()) {
                androidx.work.l_2.a()
                val map: Map<*, *>
                if (sdk >= 23) {
                    val source = getWorkDatabasePath(context)
                    val target = if (sdk < 23) {
                        getWorkDatabasePath(context)
                    } else {
                        File(androidx.work.impl.a_2.a.a(context), "androidx.work.workdb")
                    }
                    val suffixes = a0.a
                    val capacity = h_2.d0(suffixes.size)
                    // The map capacity never goes below 16.
                    val extraFiles = LinkedHashMap<File, File>(if (capacity < 16) 16 else capacity)
                    for (suffix in suffixes) {
                        val pair = Pair(File(source.path + suffix), File(target.path + suffix))
                        extraFiles[pair.first] = pair.second
                    }
                    val pair = Pair(source, target)
                    map = if (extraFiles.isEmpty()) {
                        h_2.e0(pair)
                    } else {
                        // The main database pair is inserted after the suffixed pairs, so
                        // LinkedHashMap order moves it last.
                        val merged = LinkedHashMap(extraFiles)
                        merged[pair.first] = pair.second
                        merged
                    }
                } else {
                    map = kotlin.collections.a0.Z0()
                }
                // move each database file to its new location
                for (entry in map.entries) {
                    val key = entry.key as File
                    val value = entry.value as File
                    // Sources that do not exist are skipped, so a second run after a full move
                    // renames nothing.
                    if (key.exists()) {
                        if (value.exists()) {
                            androidx.work.l_2.a()
                        }
                        key.renameTo(value)
                        androidx.work.l_2.a()
                    }
                }
            }
        }

        @JvmStatic
        fun multiplyPrepared(
            a: LongArray,
            b: LongArray,
            out: LongArray
        ) {
            val temp = LongArray(18)
            multiplyTable(a, precompute(b), temp)
            reduce(temp, out)
        }

        @JvmStatic
        fun multiplyPreparedAccumulate(
            a: LongArray,
            b: LongArray,
            out: LongArray
        ) {
            val temp = LongArray(18)
            multiplyTable(a, precompute(b), temp)

            for (i in 0 until 18) {
                out[i] = out[i] xor temp[i]
            }

        }

        @JvmStatic
        fun multiplyReduce(
            a: LongArray,
            b: LongArray,
            out: LongArray
        ) {
            val temp = LongArray(18)
            multiplyTable(a, b, temp)
            reduce(temp, out)
        }

        @JvmStatic
        fun precompute(a: LongArray): LongArray {
            val table = LongArray(288)

            System.arraycopy(a, 0, table, 9, 9)
            var offset = 0

            // Seven passes fill entries 2..15. For example, offset 18 makes entry 2 from entry 1
            // shifted one bit and entry 3 as entry 1 xor entry 2; offset 36 makes entry 4 from
            // entry 2 and entry 5 from entries 1 and 4.
            for (step in 7 downTo 1) {
                offset += 18
                val source = offset ushr 1
                var carry = 0L
                for (j in 0 until 9) {
                    val word = table[source + j]
                    table[offset + j] = (carry ushr 63) or (word shl 1)
                    carry = word
                }
                // Keeps each entry's top word below 2^59, so the later 4-bit shift never carries
                // bits from one entry into the next.
                reduceStep(table, offset)

                for (j in 0 until 9) {
                    table[offset + 9 + j] = table[9 + j] xor table[offset + j]
                }
            }

            // second half holds the first half shifted left by four bits
            var carry = 0L
            // The carry between entries is zero because each top word is under 2^59; shifting by 4
            // keeps it under 2^63.
            for (j in 0 until 144) {
                val word = table[j]
                table[144 + j] = (carry ushr 60) or (word shl 4)
                carry = word
            }
            return table
        }

        @JvmStatic
        fun reduce(scratch: LongArray, out: LongArray) {
            val c0 = scratch[9]
            val c8 = scratch[17]
            var c9 = c0 xor (c8 ushr 59) xor (c8 ushr 57) xor (c8 ushr 54) xor (c8 ushr 49)
            var acc = (c8 shl 15) xor (scratch[8] xor (c8 shl 5) xor (c8 shl 7) xor (c8 shl 10))

            for (i in 16 downTo 10) {
                val x = scratch[i]
                out[i - 8] = acc xor (x ushr 59) xor (x ushr 57) xor (x ushr 54) xor (x ushr 49)
                acc = scratch[i - 9] xor (x shl 5) xor (x shl 7) xor (x shl 10) xor (x shl 15)
            }

            out[1] = acc xor (c9 ushr 59) xor (c9 ushr 57) xor (c9 ushr 54) xor (c9 ushr 49)
            c9 = scratch[0] xor (c9 shl 5) xor (c9 shl 7) xor (c9 shl 10) xor (c9 shl 15)
            // out[8] was written by the loop at i = 16 and must be read only now. Its bits above
            // 59 are folded once more into out[0].
            val r8 = out[8]
            val overflow = r8 ushr 59
            out[0] = c9 xor overflow xor (overflow shl 2) xor (overflow shl 5) xor (overflow shl 10)
            // Keeps the low 59 bits, so a result spans 8 * 64 + 59 = 571 bits.
            out[8] = r8 and 0x7ffffffffffffffL
        }

        @JvmStatic
        fun reduceStep(table: LongArray, offset: Int) {
            val word = table[offset + 8]
            val overflow = word ushr 59
            table[offset] = (overflow shl 10) xor ((overflow shl 2) xor overflow xor (overflow shl 5)) xor table[offset]
            table[offset + 8] = word and 0x7ffffffffffffffL
        }

        @JvmStatic
        fun square(a: LongArray, out: LongArray) {
            val temp = LongArray(18)
            scatter(a, temp)
            reduce(temp, out)
        }

        @JvmStatic
        fun powerSquare(a: LongArray, powerOfTwo: Int, out: LongArray) {
            val temp = LongArray(18)
            scatter(a, temp)
            reduce(temp, out)

            var remaining = powerOfTwo
            while (--remaining > 0) {
                scatter(out, temp)
                reduce(temp, out)
            }

        }

        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }

    override fun a(s: String?) {
    }

    /**
     * Every lookup misses: get returns null for every key and put stores nothing.
     */
    override fun get(key: CacheKey): File? {
        return null
    }

    /**
     * Returns null for a null binder. If queryLocalInterface finds an object of type c0_2 for the
     * descriptor, that object is returned as-is; otherwise the binder is wrapped in
     * com.google.android.play.core.internal.a0.
     */
    override fun c(binder: IBinder?): Any? {
        b0_2.a
        val iInterface: com.google.android.play.core.internal.c0_2?
        if (binder == null) {
            iInterface = null
        } else {
            val queryLocalInterface =
                binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService")
            if (queryLocalInterface is com.google.android.play.core.internal.c0_2)
                iInterface =
                    queryLocalInterface
            else{
                iInterface = com.google.android.play.core.internal.a0(binder)
            }
        }

        return iInterface
    }

    override fun clear() {
    }

    /**
     * Keeps at most ten consecutive copies of a repeating run of frames and drops later copies.
     * Example: [A, B, A, B, A, B] keeps all six, because A,B repeats only twice after its first
     * occurrence.
     */
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val lastSeen = HashMap<StackTraceElement, Int>()
        val trimmed = elements.copyOf()
        var i = 0
        var repeats = 1
        var count = 0
        while (i < elements.size) {
            val element = elements[i]
            val previous = lastSeen[element]
            // A run's length is the distance back to this element's last recorded position; it is
            // at least 1, because previous is always less than i.
            val length = if (previous != null) i - previous else 0
            // a repeat means the whole run since the last occurrence follows again
            var repeated = false
            // The run is compared only if a full copy of it fits before the end of the array.
            if (previous != null && i + length <= elements.size) {
                repeated = true
                for (k in 0 until length) {
                    if (elements[previous + k] != elements[i + k]) {
                        repeated = false
                        break
                    }
                }
            }
            var next = i
            if (repeated) {
                // repeats starts at 1 for the first occurrence, so nine repeats are copied and
                // later ones are skipped. repeats is not reset while the run keeps repeating.
                if (repeats < 10) {
                    System.arraycopy(elements, i, trimmed, count, length)
                    count += length
                    repeats++
                }
                // Jumps past the whole run, so the next loop pass starts at i + length.
                next = i + length - 1
            } else {
                trimmed[count] = elements[i]
                count++
                repeats = 1
            }
            // Only the element at i gets a new position, even when a whole run was consumed.
            lastSeen[element] = i
            i = next + 1
        }

        val result = java.util.Arrays.copyOf(trimmed, count)
        // When nothing was dropped the input array itself is returned, including for empty input.
        return if (count < elements.size) {
            result
        } else {
            elements
        }
    }

    override fun onEvent() {
    }

    override fun put(key: CacheKey, writer: com.bumptech.glide.load.engine.f_2?) {}

    override fun stop() {}

    override fun zza(): Any {
        // Creates a single-thread executor with the thread factory e2_2.a and passes it to p_2.H
        // before returning it.
        val service = Executors.newSingleThreadExecutor(e2_2.a)
        p_2.H(service)
        return service
    }
}
