package analytics

typealias EventLoggerRepository = eventlogger.EventLoggerRepository
