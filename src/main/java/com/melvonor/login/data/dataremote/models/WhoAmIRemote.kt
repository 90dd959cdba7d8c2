package com.melvonor.login.data.dataremote.models

/** The signed-in user's profile as `whoami` answers it. */
data class WhoAmIRemote(
    val uid: String,
    val login: String = "",
    val firstname: String = "",
    val lastname: String = "",
    val programs: List<String> = emptyList(),
    val promotion: String = "",
    val picture: String = ""
)
