package ge

typealias EventLoggerRepository = eventlogger.EventLoggerRepository
