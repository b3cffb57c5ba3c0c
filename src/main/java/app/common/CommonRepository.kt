package app.common

/** The app's channel config under the name some lookups use. */
typealias CommonRepository = channel.AppChannel
