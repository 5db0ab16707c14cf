// Stand-in for Firebase's KTX entry object (firebase-common-ktx is not served here). Extensions
// such as Firebase.remoteConfig hang off it.
package com.google.firebase.ktx

object Firebase
