/*
 * Plain holder for one chat message. Every field is nullable, and only sender has a default.
 */
package com.lorvilia.mobikul.models.chat

class ChatMessage
constructor(
    var id:String?,
    var msg:String?,
    var sender:String? = "",
    var displayDay:String?,
    var displayTime:String?,
    var displayDate:String?
)
