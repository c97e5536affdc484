package app.image

import J7.B_2
import J7.l_2
import O3.j_2
import java.io.FileNotFoundException
import java.io.IOException

/** Creates [file] if it does not exist. */
internal fun l_2.createFile(file: B_2) {
    if (!j(file)) {
        j_2.d(o(file))
    }
}

/** Recursively delete all contents of [directory]. */
internal fun l_2.deleteContents(directory: B_2) {
    val files = try {
        // A missing directory counts as empty.
        k(directory)
    } catch (e: FileNotFoundException) {
        return // No contents to delete.
    }

    var exception: IOException? = null
    for (file in files) {
        try {
            // A subdirectory is emptied first so that h can delete it.
            if (l(file).f()) deleteContents(file)
            h(file)
        } catch (e: IOException) {
            // Deleting continues after a failure; only the first IOException is kept.
            if (exception == null) exception = e
        }
    }

    // Throw the first exception we collected, if any.
    if (exception != null) throw exception
}
