package com.velmera.bodyhealth.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.talrivik.z.config.ConfigManager
import com.velmera.bodyhealth.core.User
import com.velmera.bodyhealth.databinding.FragmentSettingBinding

/**
 * 设置: the physiology server address and the work mode, kept in ConfigManager's params, and the
 * camera, User.cameraId, that the home screen's recording opens. The address is stored when the screen is left.
 */
class SettingFragment : Fragment() {

    private lateinit var binding: FragmentSettingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        binding.tvName.text = User.userName
        binding.tvPhone.text = User.phoneNum
        binding.tvDw.text = User.dw
        binding.idEditIp.setText(ConfigManager.serverIp)
        binding.idTvServerIpDefault.setOnClickListener { binding.idEditIp.setText(ConfigManager.defaultServerIp) }
        binding.idSpinnerWorkMode.adapter = ArrayAdapter(inflater.context, android.R.layout.simple_spinner_dropdown_item, arrayOf("单人模式", "连续模式"))
        binding.idSpinnerWorkMode.setSelection(ConfigManager.work_mode)
        binding.idSpinnerWorkMode.onItemSelectedListener = onSelected { ConfigManager.work_mode = it }
        binding.idSpinnerCameraIndex.adapter = ArrayAdapter(inflater.context, android.R.layout.simple_spinner_dropdown_item, arrayOf("后置摄像头", "前置摄像头"))
        binding.idSpinnerCameraIndex.setSelection(User.cameraId)
        binding.idSpinnerCameraIndex.onItemSelectedListener = onSelected { User.cameraId = it }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        val ip = binding.idEditIp.text.toString().trim()
        if (ip.isNotEmpty() && ip != ConfigManager.serverIp) {
            ConfigManager.serverIp = ip
        }
    }

    private fun onSelected(block: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = block(position)

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
