package io.gallero.sdk.barcode.entity

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmStatic

class ResultPoint(val x: Float, val y: Float) : Parcelable {

    class Creator : Parcelable.Creator<ResultPoint> {
        override fun createFromParcel(`in`: Parcel): ResultPoint {
            return `in`
                    .run {
                        // Kotlin evaluates arguments left to right, so x is read before y,
                        // matching writeToParcel.
                        return ResultPoint(readFloat(), readFloat())
                    }
        }

        override fun newArray(size: Int): Array<ResultPoint?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultPoint> = Creator()

        /**
         * Orders an array of three ResultPoints in an order [A,B,C] such that AB &lt; AC and
         * BC &lt; AC and the angle between BC and BA is less than 180 degrees.
         */
        @JvmStatic
        fun orderBestPatterns(patterns: Array<ResultPoint>) {

            var pointA: ResultPoint
            var pointB: ResultPoint
            var pointC: ResultPoint

            // Find distances between pattern centers
            val abDistance = distance(patterns[0], patterns[1])
            val bcDistance = distance(patterns[1], patterns[2])
            val acDistance = distance(patterns[0], patterns[2])

            // Assume one closest to other two is B; A and C will just be guesses at first
            when {
                // B is taken as the point opposite the longest side. On equal distances the
                // earlier branch wins.
                bcDistance >= abDistance && bcDistance >= acDistance -> {
                    pointB = patterns[0]
                    pointA = patterns[1]
                    pointC = patterns[2]
                }
                acDistance >= bcDistance && acDistance >= abDistance -> {
                    pointB = patterns[1]
                    pointA = patterns[0]
                    pointC = patterns[2]
                }
                else -> {
                    pointB = patterns[2]
                    pointA = patterns[0]
                    pointC = patterns[1]
                }
            }

            // Use cross product to figure out whether A and C are correct or flipped.
            // This asks whether BC x BA has a positive z component, which is the arrangement
            // we want for A, B, C. If it's negative, then we've got it flipped around and
            // should swap A and C.
            if (crossProductZ(pointA, pointB, pointC) < 0.0f) {
                val temp = pointA
                pointA = pointC
                pointC = temp
            }

            patterns[0] = pointA
            patterns[1] = pointB
            patterns[2] = pointC
        }

        /**
         * @return distance between two points
         */
        @JvmStatic
        fun distance(pattern1: ResultPoint, pattern2: ResultPoint): Float {
            return distance(pattern1.x, pattern1.y, pattern2.x, pattern2.y)
        }

        /**
         * Returns the z component of the cross product between vectors BC and BA.
         */
        @JvmStatic
        private fun crossProductZ(pointA: ResultPoint, pointB: ResultPoint, pointC: ResultPoint): Float {
            val bX = pointB.x
            val bY = pointB.y
            return (pointC.x - bX) * (pointA.y - bY) - (pointC.y - bY) * (pointA.x - bX)
        }

        /**
         * @return distance between two points
         */
        @JvmStatic
        fun distance(aX: Float, aY: Float, bX: Float, bY: Float): Float {
            val xDiff = aX - bX
            val yDiff = aY - bY
            // The result is computed in double and narrowed to float. For example, (0,0) to (3,4)
            // gives 5.0.
            return Math.sqrt((xDiff * xDiff + yDiff * yDiff).toDouble()).toFloat()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeFloat(x)
            writeFloat(y)
        }
    }
}
