package io.tallavel

import java.io.File

/**
 * Tracks a source file and a target file; the source is deleted once a different target is set.
 */
class TallaVel(val sourceFile: File?) {

    @JvmField
    var targetFile = sourceFile

    /**
     * The source is deleted only when the new target differs from it and is an existing regular
     * file.
     */
    fun setTargetFile(file: File?): File? {
        this.targetFile = file
        if (file != sourceFile && file != null && file.isFile) {
            sourceFile?.delete()
        }
        return file
    }

    /**
     * When the target differs from the source, neither file remains afterwards.
     */
    fun commit() {
        targetFile?.delete()
        if (targetFile != sourceFile) {
            sourceFile?.delete()
        }
    }

}
