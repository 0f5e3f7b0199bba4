// A parameter an event hands on, such as the one a click is reported with.
package io.bidmachine.util

class EventParam
