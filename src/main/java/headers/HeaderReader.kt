package headers

import okhttp3.Headers
import okio.BufferedSource

/**
 * Reads HTTP header lines from a source until an empty line is reached.
 *
 * [HeaderReader]是支持读取HTTP Header的阅读器
 */
class HeaderReader(private val source: BufferedSource) {

    /** Remaining length allowed for the header lines still to be read. */
    private var headerLimit: Long = HEADER_LIMIT.toLong()

    /**
     * 读取所有header行，直到遇到空行。
     */
    fun readHeaders(): Headers {
        val headers = Headers.Builder()
        while (true) {
            val line = readLine()
            // An empty line ends the header block and is not added.
            if (line.isEmpty()) break
            headers.add(line)
        }
        return headers.build()
    }

    /**
     * Reads one line and subtracts its length from the remaining limit.
     */
    fun readLine(): String {
        val line = source.readUtf8LineStrict(headerLimit)
        // Every readLine call on this reader draws from one shared 262144-character budget (256 *
        // 1024).
        headerLimit -= line.length
        return line
    }

    companion object {
        private const val HEADER_LIMIT = 256 * 1024
    }
}
