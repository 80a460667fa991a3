/*
 * Holds the SQL text used by the repositories, grouped by entity, with ? placeholders that callers
 * bind in the order they appear. The statements rely on object-relational features: sequences'
 * nextval for ids, REF columns dereferenced with dot paths, TABLE() to turn a nested collection
 * into rows, and type constructors such as tp_listafone. Dates travel as text and are converted
 * with to_date in dd/mm/yyyy form. Two static methods build inserts whose item list length is only
 * known at call time, adding three placeholders per item; main prints one such statement.
 */
package util;

public class Consultas {

	// Querys para o Estoque
	public static final String cadastrarEstoque = "INSERT INTO tb_estoque VALUES (seq_tb_estoque.nextval,?,?)";
	public static final String consultaEstoqueCategoria = "SELECT * FROM tb_estoque where categoria=?";
	public static final String listarEstoques = "SELECT * FROM tb_estoque ORDER BY idEstoque";
	public static final String alterarEstoque = "UPDATE tb_estoque SET categoria=?, localizacao=? where idEstoque=?";
	public static final String consultaEstoqueId = "SELECT * FROM tb_estoque WHERE idEstoque = ?";

	// Querys para o Cliente

	public static final String cadastrarCliente = " INSERT INTO tb_cliente VALUES (seq_tb_pessoa.nextval,?,?,to_date(?,'dd/mm/yyyy'),tp_listafone(?,?),seq_tb_cliente.nextval,to_date(?,'dd/mm/yyyy'),?)";
	public static final String listarClientes = "SELECT * FROM tb_cliente ORDER BY idCliente";
	/**
	 * Eight placeholders: nome, cpf, birth date, registration date, endereco, two phones packed
	 * into tp_listafone, then idCliente.
	 */
	public static final String alterarCliente = "UPDATE tb_cliente SET nome=?, cpf=?,"
			+ "data_Nascimento= to_date(?,'dd/mm/yyyy'),dataCadastro= to_date(?,'dd/mm/yyyy'),endereco=?,fones=tp_listafone(?,?) where idCliente=?";
	public static final String consultaClienteNome = "SELECT * FROM tb_cliente where nome=?";
	public static final String consultaClienteId = "SELECT * FROM tb_cliente WHERE idCliente=?";
	public static String consultaClienteCpf = "SELECT * FROM tb_cliente where cpf=?";
	/**
	 * TABLE() flattens the matching client's fones collection, giving one row per phone; the two
	 * queries below do the same by id and by name.
	 */
	public static String consultaTelefonesCpf = "select * from table(select fones from tb_cliente where cpf=?) ";
	public static String consultaTelefonesId = "select * from table(select fones from tb_cliente where idCliente=?) ";
	public static String consultaTelefonesNome = "select * from table(select fones from tb_cliente where nome=?) ";

	// Querys para Fornecedor
	public static final String cadastrarFornecedor = "INSERT INTO tb_fornecedor VALUES (seq_tb_fornecedor.nextval,?,?,?)";
	public static String consultaFornecedorNome = "SELECT * FROM tb_fornecedor where nome=?";
	public static String consultaFornecedorCnpj = "SELECT * FROM tb_fornecedor where cnpj=?";
	public static String consultaFornecedorId = "SELECT * FROM tb_fornecedor WHERE idFornecedor = ?";
	public static String alterarFornecedor = "UPDATE tb_fornecedor SET nome=?, cnpj=? ,endereco=? where idFornecedor=?";
	public static String listarFornecedores = "SELECT * FROM tb_fornecedor ORDER BY idFornecedor";

	// Querys para Departamento
	public static final String cadastrarDepartamento = "INSERT INTO tb_departamento VALUES (seq_tb_departamento.nextval,?)";
	public static final String consultaDepartamentoNome = "SELECT * FROM tb_departamento where nome=?";
	public static final String alterarDepartamento = "UPDATE tb_departamento SET nome=? where id_dep=?";
	public static final String listarDepartamentos = "SELECT * FROM tb_departamento ORDER BY id_dep";
	public static final String consultaDepartamentoId = "SELECT * FROM tb_departamento WHERE id_dep = ?";

	// Querys para Produto
	public static final String cadastrarProduto = "INSERT INTO tb_produto VALUES (seq_tb_produto.nextval,?,?,?,?)";
	/**
	 * Five placeholders: tipo, preco, descricao, nome, then the idProduto being updated.
	 */
	public static final String alterarProduto = "UPDATE tb_produto SET tipo=?, preco=?, descricao=?, nome=? where idProduto=?";
	public static final String consultaProdutoId = "SELECT * FROM tb_produto WHERE idProduto = ?";
	public static final String listarProdutos = "SELECT * FROM tb_produto ORDER BY idProduto";
	public static final String consultaProdutoNome = "SELECT * FROM tb_produto where nome=?";
	public static final String consultaProdutoTipo = "SELECT * FROM tb_produto where tipo=?";
	/**
	 * Dereferences the produto REF in tb_pertence, so it yields one unidades row per stock link of
	 * that product.
	 */
	public static final String consultaProdutoQuantidades = "SELECT unidades from tb_pertence where (produto).idProduto = ?";

	// Querys para Funcao
	public static final String cadastrarFuncao = "INSERT INTO tb_funcao VALUES (seq_tb_funcao.nextval,?,?)";
	public static final String alterarFuncao = "UPDATE tb_funcao SET nome=?, salario=? where id_funcao=?";
	public static final String consultaFuncaoNome = "SELECT * FROM tb_funcao where nome=?";
	public static final String listarFuncoes = "SELECT * FROM tb_funcao ORDER BY id_funcao";
	public static final String consultaFuncaoId = "SELECT * FROM tb_funcao WHERE id_funcao = ?";

	// Pertence
	public static final String cadastrarProdutoTbPertence = "INSERT INTO tb_pertence (unidades, estoque, produto) VALUES (0, (select REF(E) from tb_estoque E where E.categoria=?), (select REF(P) from tb_produto P where P.tipo=? and P.nome=?) )";
	/**
	 * Finds the product REF by tipo and nome and follows the row's Estoque REF to its category,
	 * aliased CATEGORIA for the reader; the insert above creates these links with 0 units.
	 */
	public static final String consultarEstoqueDoProduto = "SELECT (P.Estoque).categoria CATEGORIA FROM tb_pertence P WHERE Produto =(select REF(Pr) from tb_produto Pr where Pr.tipo=? and Pr.nome=?)";

	// Fornecimento

	public static final String consultaFornecimentoId = "SELECT * FROM tb_fornecimento WHERE idfornecimento = ?";
	/**
	 * Each field of the referenced supplier gets a plain alias (nome, Id, endereco, cnpj) so it
	 * can be read by name.
	 */
	public static final String getFornecedorFornecimento = "SELECT (fornecedor).nome as nome, (fornecedor).idFornecedor as Id, (fornecedor).endereco as endereco, (fornecedor).cnpj as cnpj FROM tb_fornecimento WHERE idfornecimento = ?";
	/**
	 * Unnests the itens collection of one fornecimento into rows of product id, product name,
	 * units and purchase value.
	 */
	public static final String getItensForncecimentos = "SELECT (produto).idproduto as id, (produto).nome as produto, unidades, valor_compra as valor FROM TABLE( select  (itens) from tb_fornecimento where idfornecimento = ?)";
	public static final String consultaFornecimentoData = "SELECT * FROM tb_fornecimento WHERE data = to_date (?, 'dd/MM/yyyy')";
	/**
	 * The text is bound as given, so any wildcard must come from the caller.
	 */
	public static final String consultaFornecimentoFornecedor = "SELECT * FROM tb_fornecimento WHERE (fornecedor).nome like ?";
	public static final String listarFornecimentos = "SELECT * FROM tb_fornecimento";

	// Pedido

	public static final String cadastrarPedido = "INSERT INTO tb_pedido(idpedido, dataPedido, valorTotal, cliente, funcionario, itens) VALUES (seq_tb_pedido.nextval, to_date(?, 'dd/mm/yyyy'), ?, "
			+ "(SELECT REF(CL) FROM tb_cliente CL WHERE CL.IDCLIENTE = ?), "
			+ "(SELECT REF(F) FROM tb_funcionario F WHERE F.ID_FUNCIONARIO = ?), tp_listaitens(?))";

	/**
	 * Returns ids of the referenced client and employee instead of the REFs themselves; the three
	 * queries below use the same column list.
	 */
	public static final String consultaPedidoId = "SELECT P.idpedido, P.datapedido, P.valortotal, "
			+ "P.cliente.idcliente as cliente, P.funcionario.id_funcionario as funcionario "
			+ "FROM tb_pedido P WHERE P.idpedido = ?";
	/**
	 * Unlike the insert, there is no to_date here, so the bound value is compared to datapedido as
	 * given.
	 */
	public static final String consultaPedidoData = "SELECT P.idpedido, P.datapedido, P.valortotal, "
			+ "P.cliente.idcliente cliente, P.funcionario.id_funcionario funcionario "
			+ "FROM tb_pedido P WHERE P.datapedido = ?";
	public static final String consultaPedidoIdCliente = "SELECT P.idpedido, P.datapedido, P.valortotal, "
			+ "P.cliente.idcliente cliente, P.funcionario.id_funcionario funcionario "
			+ "FROM tb_pedido P WHERE P.cliente.idcliente = ?";
	/**
	 * The name is wrapped in % on both sides, so ANA matches MARIANA.
	 */
	public static final String consultaPedidoNomeCliente = "SELECT P.idpedido, P.datapedido, P.valortotal, "
			+ "P.cliente.idcliente cliente, P.funcionario.id_funcionario funcionario "
			+ "FROM tb_pedido P WHERE P.cliente.nome like '%' || ? || '%'";
	// Tabela virtual com itens do pedido

	public static final String getItensPedido = "SELECT "
			+ "(produto).idproduto as idProduto, (produto).tipo as tipo, (produto).preco as preco, (produto).descricao as descricao, (produto).nome as nome, unidades, valor_venda as valor "
			+ "FROM TABLE( select  (itens) from tb_pedido where idpedido = ?)";
	/**
	 * Names of the client and employee on one order.
	 */
	public static final String clienteFuncionarioPedido = "select P.cliente.nome as cliente, P.funcionario.nome as funcionario from tb_pedido P where idpedido = ?";

	// Querys para Funcionário
	public static final String cadastrarFuncionario = "INSERT INTO tb_funcionario "
			+ "(idpessoa, nome,cpf, data_nascimento, id_funcionario, turno, permissao, senha,foto, departamento, funcao, fones, supervisor) "
			+ "VALUES (seq_tb_pessoa.nextval,?,?,to_date(?,'dd/mm/yyyy'),seq_tb_funcionario.nextval,?,?,?,?,"
			+ "(SELECT REF(d) from tb_departamento d where d.nome=?)," + "(SELECT REF(f) from tb_funcao f where f.nome=?),"
			+ "tp_listafone(?,?)," + "(SELECT REF(r) from tb_funcionario r where r.nome=?))";
	public static final String consultaFuncionarioCPF = "SELECT * FROM tb_funcionario where cpf=?";
	public static final String consultaFuncionarioNome = "SELECT * FROM tb_funcionario where nome=?";
	public static final String consultaFuncionarioID = "SELECT * FROM tb_funcionario where id_funcionario=?";
	/**
	 * Department fields are reached through the REF and aliased ID_DEPT and NOME_DEPT.
	 */
	public static final String consultaDepartamentoFuncionarioID = "SELECT F.DEPARTAMENTO.ID_DEP ID_DEPT," +
			"F.DEPARTAMENTO.NOME NOME_DEPT FROM tb_funcionario F where F.id_funcionario=?";
	public static final String consultaTelefoneFuncionarioID = "SELECT * FROM TABLE(SELECT P.FONES FROM tb_funcionario P WHERE P.id_funcionario=?)";
	/**
	 * Same pattern for the job: id, name and salary under the aliases ID_FUNCAO, NOME_FUNCAO and
	 * SALARIO_FUNCAO.
	 */
	public static final String consultaFuncaoFuncionarioID = "SELECT F.FUNCAO.ID_FUNCAO ID_FUNCAO," +
	"F.FUNCAO.NOME NOME_FUNCAO,"+ "F.FUNCAO.SALARIO SALARIO_FUNCAO " +" FROM tb_funcionario F where F.id_funcionario=?";
			
	/**
	 * The supervisor REF gives id, name and cpf of the supervising employee.
	 */
	public static final String consultaSupervisorFuncionarioID =	"SELECT F.supervisor.IDPESSOA IDPESSOA," +
	"F.supervisor.NOME NOME, "+
	"F.supervisor.CPF CPF FROM tb_funcionario F where F.id_funcionario=?";
	
	public static final String listarFuncionarios = "SELECT * FROM tb_funcionario ORDER BY id_Funcionario";
	// a senha só muda quando a dada não é a guardada (o formulário de alteração mostra a guardada, cifrada)
	public static final String alterarFuncionario = "UPDATE tb_funcionario SET nome=?,cpf=?, data_nascimento=to_date(?,'dd/mm/yyyy'), turno=?, permissao=?, "
			+ "senha=CASE WHEN senha=? THEN senha ELSE ? END, departamento=(SELECT REF(d) from tb_departamento d where d.nome=?), "
			+ "funcao=(SELECT REF(f) from tb_funcao f where f.nome=?), fones=tp_listafone(?,?), "
			+ "supervisor=(SELECT REF(r) from tb_funcionario r where r.nome=?) where id_funcionario=?";
	public static final String fazerLogin = "select * from tb_funcionario where id_funcionario=?";

//querys com os parametros dinamicos
	public static final String cadastrarFornecimento(int itens) {
		// Two fixed placeholders (date, supplier name) plus three per item, the last being the
		// product id; itens = 2 gives 8 placeholders.
		StringBuffer sql = new StringBuffer();

		sql.append("INSERT INTO tb_fornecimento (idfornecimento, data, fornecedor, itens) VALUES(");
		sql.append("seq_tb_fornecimento.nextval, to_date(?, 'dd/mm/yyyy'),");
		sql.append("(select REF (F) from tb_fornecedor F where f.nome = ?),");
		sql.append("tp_itens_Fornecimento ( ");
		// With itens = 0 the loop adds nothing and the text ends in an empty tp_itens_Fornecimento
		// ( ) constructor.
		for (int i = 1; i <= itens; i++) {

			// o ultimo item nao leva virgula
			if (i == itens)
				sql.append("tp_itemFornecimento(?, ?, (SELECT REF(P) FROM tb_produto P WHERE p.idproduto = ?)) ");
			else
				sql.append("tp_itemFornecimento(?, ?, (SELECT REF(P) FROM tb_produto P WHERE p.idproduto = ?)), ");
		}
		// The first parenthesis closes the item collection, the second closes VALUES(.
		sql.append("))");

		return sql.toString();

	}

	/**
	 * Four fixed placeholders (date, valorTotal, client id, employee id) plus three per tp_contem
	 * item; itens = 3 gives 13.
	 */
	public static final String cadastrarPedidoTeste(int itens) {
		StringBuffer sql = new StringBuffer();
		sql.append(
				"INSERT INTO tb_pedido(idpedido, dataPedido, valorTotal, cliente, funcionario, itens) VALUES (seq_tb_pedido.nextval, ");
		sql.append("to_date(?, 'dd/mm/yyyy'), ?,");
		sql.append("(SELECT REF(CL) FROM tb_cliente CL WHERE CL.IDCLIENTE = ?), ");
		sql.append("(SELECT REF(F) FROM tb_funcionario F WHERE F.ID_FUNCIONARIO = ?), tp_listaitens(");
		for (int i = 1; i <= itens; i++) {

			// As above, only the last item is written without a trailing comma.
			if (i == itens)
				sql.append("tp_contem(?, ?, (SELECT REF(P) FROM tb_produto P WHERE p.idproduto = ?)) ");
			else
				sql.append("tp_contem(?, ?, (SELECT REF(P) FROM tb_produto P WHERE p.idproduto = ?)), ");
		}
		sql.append("))");

		return sql.toString();
	}

	/**
	 * Prints the two-item supply insert to standard output.
	 */
	public static void main(String[] args) {
		System.out.println(cadastrarFornecimento(2));
	}
}
