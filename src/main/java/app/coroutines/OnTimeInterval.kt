package app.coroutines

/** The time by which Home's next job starts late or early, as "h:mm", shown beside its status. */
object OnTimeInterval {
    var interval: String = ""
}
