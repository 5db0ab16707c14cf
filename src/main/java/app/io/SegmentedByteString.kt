/*
 * Represents one logical byte string spread across several byte arrays, without copying them into
 * one. A byte position is located by finding its segment index, subtracting the previous
 * cumulative end stored in directory, and adding that segment's start position. Range checks,
 * equality, hashing and digests walk the segments in order. Hex, base64, toString and lowercase
 * conversion first copy everything into one array through joinSegments, while writeTo links the
 * arrays into a Buffer as Segments.
 */
package app.io

import app.internal.segment
import app.util.EnumConverter
import java.security.MessageDigest

// The directory holds each segment's cumulative end offset, followed by each segment's start position.
class SegmentedByteString(
    @Transient val segments: Array<ByteArray>,
    @Transient val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {
    /**
     * Like hex, toString and toAsciiLowercase, this first copies every byte into a new array of
     * getSize() bytes on each call.
     */
    override fun base64(): String {
        return ByteString(joinSegments()).base64()
    }

    /**
     * Feeds each segment's slice straight into the digest in order, so no joined copy is needed; a
     * slice's length is its cumulative end minus the previous one.
     */
    override fun digest(algorithm: String): ByteString {
        val digest: MessageDigest = MessageDigest.getInstance(algorithm)
        var pos = 0
        for (s in segments.indices) {
            val segmentPos: Int = directory[segments.size + s]
            val nextSegmentOffset: Int = directory[s]
            digest.update(segments[s], segmentPos, nextSegmentOffset - pos)
            pos = nextSegmentOffset
        }
        return ByteString(digest.digest())
    }

    /**
     * The last cumulative end is the total length; with segments of 3 and 5 bytes, directory
     * begins [3, 8], giving 8.
     */
    override fun getSize(): Int {
        return directory[segments.size - 1]
    }

    override fun hex(): String {
        return ByteString(joinSegments()).hex()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        // Equal means the sizes match and every byte of this string matches the other, checked
        // segment by segment through startsWith; other may be any ByteString.
        if (other is ByteString && other.getSize() == getSize() && startsWith(
                other,
                getSize()
            )
        ) {
            return true
        }
        return false
    }

    override fun toByteArray(): ByteArray {
        return joinSegments()
    }

    override fun get(pos: Int): Byte {
        EnumConverter.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
        // Trace with directory [3, 8, 2, 0], meaning sizes 3 and 5 with starts 2 and 0: if
        // segment(5) gives 1, segmentOffset is 3 and segmentPos is 0, so byte 5 is segments[1][2].
        val s: Int = segment(pos)
        val segmentOffset = if (s == 0) 0 else directory[s - 1]
        val segmentPos: Int = directory[s + segments.size]
        return segments[s][pos - segmentOffset + segmentPos]
    }

    override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        // Returns false instead of throwing when either range would start below zero or run past
        // the end of its data.
        if (offset < 0 || offset > getSize() - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount
        ) {
            return false
        }
        var offset = offset
        var otherOffset = otherOffset
        val e: Int = offset + byteCount
        var s: Int = segment(offset)
        // Each pass compares the part of the range inside segment s; with offset 2, byteCount 4
        // and sizes 3 and 5, it compares 1 byte from segment 0, then 3 from segment 1.
        while (offset < e) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize: Int = directory[s] - segmentOffset
            val segmentPos: Int = directory[segments.size + s]

            // Work out how many bytes we need to compare in this segment.
            var byteCount = minOf(e, segmentOffset + segmentSize) - offset

            // Compare those bytes, and bail early if we see any differences.
            if (!EnumConverter.arrayRangeEquals(
                    offset - segmentOffset + segmentPos,
                    segments[s], otherOffset, other, byteCount
                )
            ) {
                return false
            }

            // Everything matches so far. Prepare to compare the next segment.
            otherOffset += byteCount
            offset += byteCount
            s++
        }
        return true
    }

    override fun hashCode(): Int {
        var result: Int = hash
        // A cached zero counts as not yet computed, so a string whose hash really is zero is
        // rehashed on every call.
        if (result != 0) return result
        var pos = 0
        result = 1
        for (s in segments.indices) {
            val segmentPos: Int = directory[segments.size + s]
            val segmentLimit: Int = directory[s]
            val segment: ByteArray = segments[s]
            var i = segmentPos
            val limit = segmentPos + (segmentLimit - pos)
            while (i < limit) {
                // Bytes are signed, so each one adds a value in -128..127 to the running base-31
                // polynomial.
                result = 31 * result + segment[i]
                i++
            }
            pos = segmentLimit
        }
        return result.also { hash = it }
    }

    // Compares the first byteCount bytes of this string with the first byteCount bytes of other.
    override fun startsWith(other: ByteString, byteCount: Int): Boolean {
        // A prefix longer than this string cannot match.
        if (getSize() - byteCount < 0) {
            return false
        }
        val endIndex = byteCount + 0
        var s: Int = segment(0)
        var offset = 0
        var otherOffset = 0
        while (offset < endIndex) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize: Int = directory[s] - segmentOffset
            val segmentPos: Int = directory[segments.size + s]
            val count = minOf(endIndex, segmentOffset + segmentSize) - offset
            // The check runs on other's side, with this segment's slice passed as the array, so
            // other's own bounds check decides when other is too short.
            if (!other.rangeEquals(otherOffset, segments[s], offset - segmentOffset + segmentPos, count)) {
                return false
            }
            otherOffset += count
            offset += count
            s++
        }
        return true
    }

    override fun toAsciiLowercase(): ByteString {
        return ByteString(joinSegments()).toAsciiLowercase()
    }

    override fun writeTo(buffer: Buffer, byteCount: Int) {
        // Only the first byteCount bytes are handed over, and each Segment receives the existing
        // array with start and end offsets rather than a copy made here.
        val endIndex = 0 + byteCount
        var s = segment(0)
        var pos = 0
        while (pos < endIndex) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize: Int = directory[s] - segmentOffset
            val segmentPos: Int = directory[segments.size + s]
            val count = minOf(endIndex, segmentOffset + segmentSize) - pos
            val offset: Int = pos - segmentOffset + segmentPos
            val segment: Segment = Segment(segments[s], offset, offset + count, true, false)
            // An empty buffer gets a one-element circular list whose prev and next point back to
            // the segment; otherwise the segment is pushed onto the current tail, head._prev.
            if (buffer.head == null) {
                segment._prev = segment
                segment._next = segment._prev
                buffer.head = segment._next
            } else {
                buffer.head!!._prev!!.push(segment)
            }
            pos += count
            s++
        }
        // The buffer size grows by byteCount once, after all segments are linked.
        buffer.setSize(buffer.getSize() + byteCount)
    }

    /**
     * Copies each segment's slice back to back; resultPos and pos advance together, so the output
     * is exactly getSize() bytes.
     */
    private fun joinSegments(): ByteArray {
        val result = ByteArray(getSize())
        var resultPos = 0
        var pos = 0
        var s = 0
        val segmentCount = segments.size
        while (s < segmentCount) {
            val segmentPos: Int = directory[segmentCount + s]
            val nextSegmentOffset: Int = directory[s]
            val segmentSize: Int = nextSegmentOffset - pos
            segments[s].copyInto(result, resultPos, segmentPos, segmentPos + segmentSize)
            resultPos += segmentSize
            s++
            pos = nextSegmentOffset
        }
        return result
    }

    override fun toString(): String {
        return ByteString(joinSegments()).toString()
    }
}
