// Stand-in for the AWS SDK's region list (aws-android-sdk-core is not served here): the regions
// the app names.
package com.amazonaws.regions

enum class Regions(private val regionName: String) {
    EU_WEST_1("eu-west-1");

    fun getName(): String = regionName
}
