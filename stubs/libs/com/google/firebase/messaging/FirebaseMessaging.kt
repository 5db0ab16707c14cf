// Stand-in for Firebase Cloud Messaging (a push service: firebase-messaging needs a Firebase
// project and Google's servers, which can't be had here). It hands out this install's registration
// token, a random id made once per process, as a completed task.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val registrationToken = UUID.randomUUID().toString()

    val token: Task<String>
        get() = Tasks.forResult(registrationToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
