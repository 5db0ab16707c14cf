// Part of the stand-in back end (see StandInServer.kt): the AppSync GraphQL API of dispatched jobs
// (jobs.graphqls), answered with graphql-java over the jobs in fleet.json. The caller is the
// person whose OpenID token the request carries.
package standin

import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphqlErrorException
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

class JobsGraphQL(private val server: StandInServer) {
    private val graphQL: GraphQL = GraphQL.newGraphQL(schema()).build()

    fun handle(call: StandInServer.Call, personId: String?) {
        if (personId == null) return call.reply(401, mapOf("errors" to listOf(mapOf("message" to "Unauthorized"))))
        val request = Json.obj(call.text)
        val input = ExecutionInput.newExecutionInput()
            .query(request["query"] as String)
            .variables(request["variables"]?.asMap() ?: emptyMap())
            .graphQLContext(mapOf("personId" to personId))
            .build()
        call.reply(200, graphQL.execute(input).toSpecification())
    }

    private fun jobs() = server.fleet["jobs"].asList().map { it.asMap() }

    private fun DataFetchingEnvironment.personId(): String = graphQlContext.get("personId")

    private fun schema() = SchemaGenerator().makeExecutableSchema(
        SchemaParser().parse(javaClass.getResource("jobs.graphqls")!!.readText()),
        RuntimeWiring.newRuntimeWiring()
            .scalar(text("AWSDateTime"))
            .scalar(text("AWSURL"))
            .type("Query") { type ->
                type.dataFetcher("listActiveJobsForDriver", list { env, job -> job["personId"] == env.personId() && job.active() })
                    .dataFetcher("listJobsForDriver", list { env, job -> job["personId"] == env.personId() })
                    .dataFetcher("listActiveJobsForVehicle", list { env, job -> job["assetId"] == env.getArgument("assetId") && job.active() })
                    .dataFetcher("listJobsForVehicle", list { env, job -> job["assetId"] == env.getArgument("assetId") })
            }
            .type("Mutation") { type ->
                type.dataFetcher("updateDriverJob", DataFetcher { env -> update(env, job(env, env.input()["id"], null)) })
                    .dataFetcher("updateVehicleJob", DataFetcher { env -> update(env, job(env, env.input()["id"], env.getArgument("assetId"))) })
                    .dataFetcher("createJobImage", DataFetcher { env -> addImage(env) })
                    .dataFetcher("deleteJobImage", DataFetcher { env -> removeImage(env) })
            }
            .build(),
    )

    /**
     * These scalars accept any string, while AppSync itself rejects an AWSDateTime or AWSURL value
     * that is not in that scalar's format.
     */
    private fun text(name: String) = GraphQLScalarType.newScalar().name(name).coercing(object : Coercing<String, String> {
        @Deprecated("graphql-java's older form")
        override fun serialize(value: Any): String = value.toString()
        @Deprecated("graphql-java's older form")
        override fun parseValue(input: Any): String = input.toString()
        @Deprecated("graphql-java's older form")
        override fun parseLiteral(input: Any): String = (input as graphql.language.StringValue).value
    }).build()

    private fun Map<String, Any?>.active() = this["status"] in ACTIVE

    @Suppress("UNCHECKED_CAST")
    private fun DataFetchingEnvironment.input(): Map<String, Any?> = getArgument<Map<String, Any?>>("input")

    /** A job list: the caller's matches for the filter, at most limit of them, never paged. */
    private fun list(match: (DataFetchingEnvironment, Map<String, Any?>) -> Boolean) = DataFetcher { env ->
        val filter = env.getArgument<Map<String, Any?>?>("filter").orEmpty()
        val limit = env.getArgument<Int?>("limit") ?: 100
        mapOf("items" to jobs().filter { match(env, it) && matches(it, filter) }.take(limit), "nextToken" to null)
    }

    @Suppress("UNCHECKED_CAST")
    private fun matches(job: Map<String, Any?>, filter: Map<String, Any?>): Boolean = filter.all { (field, condition) ->
        val value = job[field]?.toString()
        (condition as Map<String, Any?>? ?: emptyMap()).all { (op, expected) ->
            when (op) {
                "eq" -> value == expected
                "ne" -> value != expected
                "ge" -> value != null && value >= expected as String
                "gt" -> value != null && value > expected as String
                "le" -> value != null && value <= expected as String
                "lt" -> value != null && value < expected as String
                "beginsWith" -> value?.startsWith(expected as String) == true
                "contains" -> value?.contains(expected as String) == true
                "notContains" -> value?.contains(expected as String) != true
                "in" -> value in (expected as List<String>)
                else -> true
            }
        }
    }

    private fun job(env: DataFetchingEnvironment, id: Any?, assetId: String?): MutableMap<String, Any?> {
        val job = jobs().firstOrNull { it["id"] == id } ?: throw error("No job $id")
        if (if (assetId != null) job["assetId"] != assetId else job["personId"] != env.personId()) throw error("Job $id is not yours")
        return job
    }

    /**
     * Errors made here carry a message and graphql-java's usual fields, but not the errorType that
     * AppSync adds to its own errors.
     */
    private fun error(message: String) = GraphqlErrorException.newErrorException().message(message).build()

    /** Applies the driver's change: status (kept in the history), notes and actual times. */
    private fun update(env: DataFetchingEnvironment, job: MutableMap<String, Any?>): Map<String, Any?> {
        val input = env.input()
        input["info"]?.asMap()?.get("driverNotes")?.let { job["info"].asMap()["driverNotes"] = it }
        listOf("actualStart", "actualEnd").forEach { key -> input[key]?.toString()?.takeIf { it.isNotEmpty() }?.let { job[key] = it } }
        input["status"]?.let { status ->
            val history = job.getOrPut("statusHistory") { mutableListOf<Any?>() }.asList()
            val now = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'"))
            history.add(mapOf("status" to status.toString(), "date" to now, "personId" to env.personId()))
            // The status goes last, after a fence: a reader who sees it sees the whole update
            java.lang.invoke.VarHandle.releaseFence()
            job["status"] = status.toString()
        }
        return job
    }

    /** Attaches a photo the app put in S3, with a thumbnail made from it. */
    private fun addImage(env: DataFetchingEnvironment): Map<String, Any?> {
        val input = env.input()
        val job = job(env, input["id"], input["assetId"] as String?)
        val source = input["source"].asMap()
        val bucket = source["bucket"] as String
        val key = source["key"] as String
        val photo = server.s3Objects["$bucket/$key"] ?: throw error("No object $bucket/$key")
        val thumbnailKey = "thumbnails/$key"
        server.s3Objects["$bucket/$thumbnailKey"] = thumbnail(photo)
        val image = mapOf(
            "source" to s3Object(bucket, key, source["region"]),
            "thumbnailSource" to s3Object(bucket, thumbnailKey, source["region"]),
            "uploadDateTime" to input["uploadDateTime"],
        )
        job.getOrPut("attachments") { mutableMapOf<String, Any?>("images" to mutableListOf<Any?>()) }.asMap()
            .getOrPut("images") { mutableListOf<Any?>() }.asList().add(image)
        return job
    }

    private fun removeImage(env: DataFetchingEnvironment): Map<String, Any?> {
        val input = env.input()
        val job = job(env, input["id"], input["assetId"] as String?)
        val images = job["attachments"]?.asMap()?.get("images")?.asList() ?: mutableListOf()
        val removed = images.filter { it.asMap()["source"].asMap()["key"] == input["key"] }
        if (removed.isEmpty()) throw error("No image ${input["key"]}")
        images.removeAll(removed)
        removed.forEach { image ->
            listOf("source", "thumbnailSource").forEach { server.s3Objects.remove("${input["bucket"]}/${image.asMap()[it].asMap()["key"]}") }
        }
        return job
    }

    private fun s3Object(bucket: String, key: String, region: Any?) =
        mapOf("bucket" to bucket, "key" to key, "region" to (region ?: "eu-west-1"), "url" to "http://127.0.0.1:${server.port}/s3/$bucket/$key")

    /** A JPEG at most 150 pixels wide; bytes that are no image are kept as they are. */
    private fun thumbnail(photo: ByteArray): ByteArray {
        val image = ImageIO.read(photo.inputStream()) ?: return photo
        val width = minOf(150, image.width)
        val height = maxOf(1, image.height * width / image.width)
        val small = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        small.createGraphics().apply { drawImage(image, 0, 0, width, height, null); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(small, "jpg", it) }.toByteArray()
    }

    companion object {
        val ACTIVE = setOf("NEW", "ASSIGNED", "RECEIVED", "IN_PROGRESS", "ACCEPTED")
    }
}
