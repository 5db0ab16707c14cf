// Stand-in for Cognito Identity's NotAuthorizedException (aws-android-sdk-core is not served
// here): the identity's token was refused.
package com.amazonaws.services.cognitoidentity.model

class NotAuthorizedException(message: String, cause: Throwable?) : RuntimeException(message, cause)
