package com.melvonor.otherservices.data.dataremote.services.implementations

import com.melvonor.otherservices.data.dataremote.models.OtherServiceRemote
import com.melvonor.otherservices.data.dataremote.services.OtherServicesRemoteService
import io.reactivex.Single

/** Forwards every call unchanged to the wrapped service. */
class OtherServicesRemoteServiceImpl(private val remoteService: OtherServicesRemoteService) :
    OtherServicesRemoteService {

    /**
     * Path and headers go through untouched, so the encoded path of the interface still applies.
     */
    override fun getOtherServices(path: String, headers: Map<String, String>): Single<List<OtherServiceRemote>> =
        remoteService.getOtherServices(path, headers)
}
