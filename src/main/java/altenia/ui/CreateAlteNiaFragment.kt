package altenia.ui

import altenia.api.AlteNiaApi
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import app.recycler.ItemBinder
import app.session2.MemberSession
import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.ICardInfoEditBean
import com.cydanix.member.icard.bean.ICreateAlteNiaBean
import com.cydanix.member.icard.bean.ICreateAlteNiaListBean
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import com.mltech.cyrerex.R
import httpcall.enqueueBaseResult

/**
 * The interest card form of one tag: the rows the server gives, each picked by [CreateAlteNiaAdapter];
 * save sends the picks, and is refused while a required row is empty.
 */
class CreateAlteNiaFragment : BaseFragment() {
    private var tagId: Int? = null
    private var roomId: Int? = null
    private var cardType: Int? = null
    private var cardInfo = CardInfo()
    private var rows: List<ICreateAlteNiaListBean> = emptyList()
    private val api by lazy { HttpClientManager.create(AlteNiaApi::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tagId = it.getSerializable("tag_id") as? Int
            roomId = it.getSerializable("room_id") as? Int
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_create_alte_nia, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_back).setOnClickListener { DefaultNavigator.navigateUp() }
        val list = view.findViewById<RecyclerView>(R.id.rv_card_rows)
        val adapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            override fun createItemHolder(position: Int): ItemBinder<*, out RecyclerView.ViewHolder> =
                CreateAlteNiaAdapter(requireActivity(), rows[position], cardInfo)
        }
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        view.findViewById<TextView>(R.id.tv_save).setOnClickListener { save() }
        api.getAlteNia(MemberSession.uid ?: "", tagId).enqueueBaseResult {
            onSuccess { data: ICreateAlteNiaBean? ->
                cardType = data?.card_type
                cardInfo = data?.card_info ?: CardInfo()
                rows = data?.list.orEmpty()
                adapter.data.clear()
                adapter.data.addAll(rows)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun save() {
        rows.firstOrNull { it.isMust == true && it.content.isNullOrEmpty() && it.contentList.isNullOrEmpty() }?.let {
            ToastUtils.show("请选择${it.title ?: ""}")
            return
        }
        val body = ICardInfoEditBean(tagId ?: cardInfo.tag_id, cardInfo.fixed_area, cardInfo.fixed_grading)
        api.editAlteNia(cardType, roomId, body).enqueueBaseResult {
            onSuccess { _: ICreateAlteNiaBean? ->
                ToastUtils.show("保存成功")
                DefaultNavigator.navigateUp()
            }
        }
    }

    companion object {
        // Kept in the arguments, so a page the system re-creates gets them back in onCreate
        fun newInstance(tagId: Int?, roomId: Int?) = CreateAlteNiaFragment().apply {
            arguments = Bundle().apply {
                putSerializable("tag_id", tagId)
                putSerializable("room_id", roomId)
            }
        }
    }
}
