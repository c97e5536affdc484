package download

import android.content.Context
import network.AppInterceptor
import t7.A_2
import singleton.SingletonProvider

class PortalApiClient private constructor(context: Context) {
    val portalService: PortalService
    
    init {
        val client = A_2.a_2()
            .a(AppInterceptor.getInstance(context))
            .a(I7.a_2().c(I7.a_2.a_3.HEADERS))
        
        // The relative item path in PortalService resolves against this base URL, so it keeps its
        // trailing slash.
        portalService = L7.u_2.b_2()
            .b("https://maps.example/portal/")
            .f(client.b())
            .a(M7.a_2.g().f())
            .d()
            .b(PortalService::class.java)
    }
    
    companion object : SingletonProvider<PortalApiClient, Context>(::PortalApiClient)
}
