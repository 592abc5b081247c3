/*
 * Holds one terminal record as parsed by Gson, where each SerializedName binds a property to a
 * capitalized JSON key, so Kotlin names can differ from the payload.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.jalroren.go.data.source.model.authenticated_terminal.Users

/**
 * As a data class, two terminals are equal only when every field matches, including the contents
 * of the users list.
 */
data class Terminal(
    @SerializedName("TerminalId") val terminalId: Int,
    @SerializedName("RefCode") val refCode: String,
    @SerializedName("TerminalName") val terminalName : String,
    @SerializedName("DeviceType") val deviceType : String,
    @SerializedName("StatusId") val statusId : Int,
    @SerializedName("IsUsed") val isUsed : Boolean,
    @SerializedName("CompanyCode") val companyCode : String,
    @SerializedName("AuthenticatedCode") val authenticatedCode : String,
    @SerializedName("TransactionPrefix") val transactionPrefix:String,
    @SerializedName("Users") val users : List<Users>
)
