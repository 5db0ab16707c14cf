// Stand-in for the AppSync SDK's S3 object manager (aws-android-sdk-appsync is not served here):
// uploads an input object's local file and downloads an object to a path, through the S3 client.
package com.amazonaws.mobileconnectors.appsync

import com.amazonaws.services.s3.AmazonS3Client
import com.apollographql.apollo.api.S3InputObjectInterface
import com.apollographql.apollo.api.S3ObjectInterface
import com.apollographql.apollo.api.S3ObjectManager
import java.io.File

class S3ObjectManagerImplementation(val s3Client: AmazonS3Client) : S3ObjectManager {

    override fun upload(s3Object: S3InputObjectInterface) {
        s3Client.putObject(s3Object.bucket(), s3Object.key(), File(s3Object.localUri()), s3Object.mimeType())
    }

    override fun download(s3Object: S3ObjectInterface, filePath: String) {
        s3Client.getObject(s3Object.bucket(), s3Object.key(), File(filePath))
    }
}
