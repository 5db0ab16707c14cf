/*
 * Maps four environments to storage bucket names; unlike the URL enums it has POC and no ST.
 */
package app.driver

enum class JobSignatureBucket(val bucket: String) {

    INT2("dev1-mw-jobsignatures-bucket"),
    LIVE("live1-mw-jobsignatures-bucket"),
    QA("qa1-mw-jobsignatures-bucket"),
    POC("poc1-mw-jobsignatures-bucket");
}
