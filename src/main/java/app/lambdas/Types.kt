package app.lambdas

typealias Function1Type = (Any?) -> Any?
typealias Function2Type = (Any?, Any?) -> Any?
