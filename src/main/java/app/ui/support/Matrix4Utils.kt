/*
 * Inverts a 4x4 float matrix, stored as 16 consecutive floats, into a caller-supplied array by
 * expanding 2x2 sub-determinants.
 */
package app.ui.support

/**
 * Returns false and leaves other untouched when either array is shorter than 16 or the determinant
 * is exactly zero. Every input is read into locals before any write, so other may be the same
 * array as this.
 */
fun FloatArray.invert(other: FloatArray): Boolean {
    if (this.size < 16 || other.size < 16) {
        return false
    }

    val m00 = this[0]
    val m01 = this[1]
    val m02 = this[2]
    val m03 = this[3]
    val m10 = this[4]
    val m11 = this[5]
    val m12 = this[6]
    val m13 = this[7]
    val m20 = this[8]
    val m21 = this[9]
    val m22 = this[10]
    val m23 = this[11]
    val m30 = this[12]
    val m31 = this[13]
    val m32 = this[14]
    val m33 = this[15]

    // s0 to s5 are the 2x2 determinants of the first two rows over each column pair. c0 to c5 are
    // the same for the last two rows, and each c covers the columns complementary to the s with
    // the same index.
    val s0 = m00 * m11 - m01 * m10
    val s1 = m00 * m12 - m02 * m10
    val s2 = m00 * m13 - m03 * m10
    val s3 = m01 * m12 - m02 * m11
    val s4 = m01 * m13 - m03 * m11
    val s5 = m02 * m13 - m03 * m12
    val c5 = m20 * m31 - m21 * m30
    val c4 = m20 * m32 - m22 * m30
    val c3 = m20 * m33 - m23 * m30
    val c2 = m21 * m32 - m22 * m31
    val c1 = m21 * m33 - m23 * m31
    val c0 = m22 * m33 - m23 * m32
    // Determinant
    val det = s0 * c0 - s1 * c1 + s2 * c2 + s3 * c3 - s4 * c4 + s5 * c5
    // For the identity matrix s0 and c0 are 1 and the rest are 0, so det is 1 and other[0] becomes
    // m11 * c0 = 1. Only an exact zero is rejected, so a nearly singular matrix still passes.
    if (det == 0.0f) {
        return false
    }

    // One reciprocal is multiplied in, instead of dividing sixteen times.
    val invDet = 1.0f / det
    other[0] = (m11 * c0 - m12 * c1 + m13 * c2) * invDet
    other[1] = (-m01 * c0 + m02 * c1 - m03 * c2) * invDet
    other[2] = (m31 * s5 - m32 * s4 + m33 * s3) * invDet
    other[3] = (-m21 * s5 + m22 * s4 - m23 * s3) * invDet
    other[4] = (-m10 * c0 + m12 * c3 - m13 * c4) * invDet
    other[5] = (m00 * c0 - m02 * c3 + m03 * c4) * invDet
    other[6] = (-m30 * s5 + m32 * s2 - m33 * s1) * invDet
    other[7] = (m20 * s5 - m22 * s2 + m23 * s1) * invDet
    other[8] = (m10 * c1 - m11 * c3 + m13 * c5) * invDet
    other[9] = (-m00 * c1 + m01 * c3 - m03 * c5) * invDet
    other[10] = (m30 * s4 - m31 * s2 + m33 * s0) * invDet
    other[11] = (-m20 * s4 + m21 * s2 - m23 * s0) * invDet
    other[12] = (-m10 * c2 + m11 * c4 - m12 * c5) * invDet
    other[13] = (m00 * c2 - m01 * c4 + m02 * c5) * invDet
    other[14] = (-m30 * s3 + m31 * s1 - m32 * s0) * invDet
    other[15] = (m20 * s3 - m21 * s1 + m22 * s0) * invDet

    return true
}
