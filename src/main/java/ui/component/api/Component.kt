package ui.component.api

/**
 * 组件的标记接口，由ComponentContext按类名或tag进行注册和查找
 */
interface Component
