package logging

typealias EventLoggerRepository = eventlogger.EventLoggerRepository
