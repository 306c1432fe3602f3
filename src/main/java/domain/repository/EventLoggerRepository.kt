package domain.repository

typealias EventLoggerRepository = eventlogger.EventLoggerRepository
