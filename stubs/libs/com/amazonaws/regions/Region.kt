// Stand-in for the AWS SDK's Region (aws-android-sdk-core is not served here).
package com.amazonaws.regions

class Region private constructor(val regions: Regions) {
    fun getName(): String = regions.getName()

    companion object {
        @JvmStatic
        fun getRegion(regions: Regions): Region = Region(regions)
    }
}
